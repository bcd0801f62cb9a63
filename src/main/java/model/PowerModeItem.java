package model;

import lombok.Data;

/**
 * 省电模式列表里的一行提示文字
 */
@Data
public class PowerModeItem {
    private String message;
}
