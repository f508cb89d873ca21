package com.fenmelor.pic.data;

import com.fenmelor.pic.model.SinCensar;
import com.fenmelor.pic.util.BaseQueries;

public class SinCensarQueries extends BaseQueries<SinCensar> {
}
