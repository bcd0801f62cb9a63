package com.dornera.universaltoolbox;

public class QqVoiceActivity extends OutsideServiceActivity {
}
