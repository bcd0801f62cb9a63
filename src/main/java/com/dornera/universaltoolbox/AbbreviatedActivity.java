package com.dornera.universaltoolbox;

public class AbbreviatedActivity extends OutsideServiceActivity {
}
