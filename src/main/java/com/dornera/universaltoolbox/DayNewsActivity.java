package com.dornera.universaltoolbox;

public class DayNewsActivity extends OutsideServiceActivity {
}
