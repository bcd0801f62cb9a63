package com.dornera.universaltoolbox;

public class KSongActivity extends OutsideServiceActivity {
}
