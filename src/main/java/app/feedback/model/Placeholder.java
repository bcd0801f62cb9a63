package app.feedback.model;

/**
 * 占位
 */
public class Placeholder {
}
