package com.dornera.universaltoolbox;

public class NeteaseSongActivity extends OutsideServiceActivity {
}
