package ee.drarelio.spinner;

import android.app.Activity;
import android.os.Bundle;

import ee.drarelio.spinner.util.DefaultInit;

// Launcher: writes the default settings at every start
public class MainActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        new DefaultInit(this);
    }
}
