package com.dornera.universaltoolbox;

public class MusicActivity extends OutsideServiceActivity {
}
