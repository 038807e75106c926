/*
 * A single callback that receives the command it is run for.
 */
package com.sollazo.baselibrary.core;

import com.sollazo.baselibrary.command.CommandBase;

/**
 * Operacion que se ejecuta en el hilo principal al terminar (o al iniciar) un comando.
 */
public interface CommandOperation {
    void Realice(CommandBase command);
}
