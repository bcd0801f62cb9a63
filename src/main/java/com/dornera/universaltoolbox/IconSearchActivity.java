package com.dornera.universaltoolbox;

public class IconSearchActivity extends OutsideServiceActivity {
}
