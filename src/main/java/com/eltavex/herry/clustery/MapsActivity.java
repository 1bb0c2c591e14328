package com.eltavex.herry.clustery;

import android.support.v7.app.AppCompatActivity;

public class MapsActivity extends AppCompatActivity
{
}
