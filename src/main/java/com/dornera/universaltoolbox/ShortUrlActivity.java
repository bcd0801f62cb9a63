package com.dornera.universaltoolbox;

public class ShortUrlActivity extends OutsideServiceActivity {
}
