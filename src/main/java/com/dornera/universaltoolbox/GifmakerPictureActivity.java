package com.dornera.universaltoolbox;

public class GifmakerPictureActivity extends OutsideServiceActivity {
}
