package com.misavik.verdnaturaventas;

/**
 * Aplicacion de ventas; el contexto y la descarga de imagenes vienen de la libreria base.
 */
public class MyApplication extends com.sollazo.baselibrary.MyApplication {
}
