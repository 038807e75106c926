/*
 * Reads an integer version from ventas.GetVersion. getVersion returns 0, the int default, if
 * Execute has not run.
 */
package com.misavik.verdnaturaventas.command;

import com.misavik.verdnaturaventas.MyApplication;
import com.misavik.verdnaturaventas.R;

public class CmdGetVersion extends CommandBase {

    private int version;

    public CmdGetVersion() {
        message = MyApplication.getContext().getString(R.string.error_version);
    }

    @Override
    protected void Execute() {
        version = ventas.GetVersion();
    }

    public int getVersion() {
        return version;
    }
}
