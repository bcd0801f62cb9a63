package com.dornera.universaltoolbox;

public class TransactionActivity extends OutsideServiceActivity {
}
