package com.dornera.universaltoolbox;

public class YsjxActivity extends OutsideServiceActivity {
}
