package com.dornera.universaltoolbox;

public class IpSiteActivity extends OutsideServiceActivity {
}
