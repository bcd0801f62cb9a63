package com.dornera.universaltoolbox;

public class BdsllActivity extends OutsideServiceActivity {
}
