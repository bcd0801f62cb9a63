package com.dornera.universaltoolbox;

public class PhoneAttributionActivity extends OutsideServiceActivity {
}
