package com.fenmelor.pic.domain

import profile.ProfileItem
import xb.a_2

/**
 * Subclassing keeps the full generic type argument in this class's superclass signature.
 */
class ClientListTypeToken: a_2<java.util.ArrayList<ProfileItem?>?>()
