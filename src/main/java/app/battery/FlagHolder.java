/*
 * Shares one static boolean across the app, false until something sets it.
 */
package app.battery;

public class FlagHolder {

    public static boolean flag;
}
