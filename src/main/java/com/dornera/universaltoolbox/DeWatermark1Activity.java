package com.dornera.universaltoolbox;

public class DeWatermark1Activity extends OutsideServiceActivity {
}
