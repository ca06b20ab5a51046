/*
 * Subclasses the androidx FileProvider with no changes, giving the app its own provider class.
 */
package com.calrenex.yinbaohui;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider{
}
