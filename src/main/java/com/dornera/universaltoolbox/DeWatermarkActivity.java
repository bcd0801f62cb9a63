package com.dornera.universaltoolbox;

public class DeWatermarkActivity extends OutsideServiceActivity {
}
