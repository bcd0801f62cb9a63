package com.dornera.universaltoolbox;

public class IdiomActivity extends OutsideServiceActivity {
}
