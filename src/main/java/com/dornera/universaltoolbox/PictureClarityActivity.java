package com.dornera.universaltoolbox;

public class PictureClarityActivity extends OutsideServiceActivity {
}
