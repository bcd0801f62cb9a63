package com.dornera.universaltoolbox;

public class RubbishActivity extends OutsideServiceActivity {
}
