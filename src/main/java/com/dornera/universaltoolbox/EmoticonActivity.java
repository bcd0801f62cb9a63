package com.dornera.universaltoolbox;

public class EmoticonActivity extends OutsideServiceActivity {
}
