package com.dornera.universaltoolbox;

public class DictionaryActivity extends OutsideServiceActivity {
}
