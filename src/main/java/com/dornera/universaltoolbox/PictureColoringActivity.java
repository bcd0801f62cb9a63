package com.dornera.universaltoolbox;

public class PictureColoringActivity extends OutsideServiceActivity {
}
