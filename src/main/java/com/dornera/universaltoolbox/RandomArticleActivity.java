package com.dornera.universaltoolbox;

public class RandomArticleActivity extends OutsideServiceActivity {
}
