package com.dornera.universaltoolbox;

public class SearchImageActivity extends OutsideServiceActivity {
}
