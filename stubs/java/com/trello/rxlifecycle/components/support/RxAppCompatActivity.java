/* Stand-in for RxLifecycle's RxAppCompatActivity (not served by Maven Central): the app only extends it and calls none of its lifecycle API, so it is a plain AppCompatActivity. */
package com.trello.rxlifecycle.components.support;

import androidx.appcompat.app.AppCompatActivity;

public class RxAppCompatActivity extends AppCompatActivity {
}
