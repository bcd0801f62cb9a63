package com.dornera.universaltoolbox;

public class VipVideoActivity extends OutsideServiceActivity {
}
