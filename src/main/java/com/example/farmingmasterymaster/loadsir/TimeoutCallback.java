/*
 * LoadSir callback whose page is the timeout_callback layout, shown when the loading service
 * switches to this state.
 */
package com.example.farmingmasterymaster.loadsir;

import com.example.farmingmasterymaster.R;
import com.kingja.loadsir.callback.Callback;

public class TimeoutCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.timeout_callback;
    }
}
