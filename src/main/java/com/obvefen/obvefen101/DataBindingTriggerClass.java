/*
 * Empty class that exists only to carry the BindingBuildInfo annotation.
 */
package com.obvefen.obvefen101;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
