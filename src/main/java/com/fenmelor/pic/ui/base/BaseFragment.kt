package com.fenmelor.pic.ui.base

import dagger.android.support.DaggerFragment

/** Root of the injected fragments: dagger-android fills their @Inject fields on attach. */
open class BaseFragment : DaggerFragment()
