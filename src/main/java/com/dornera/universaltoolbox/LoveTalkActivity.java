package com.dornera.universaltoolbox;

public class LoveTalkActivity extends OutsideServiceActivity {
}
