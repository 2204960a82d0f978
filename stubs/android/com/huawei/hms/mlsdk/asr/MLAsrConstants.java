// Stand-in for HMS ML Kit (com.huawei.hms:ml-computer-voice-asr), which no registry here serves: the intent keys read.
package com.huawei.hms.mlsdk.asr;

public class MLAsrConstants {
    public static final String LANGUAGE = "LANGUAGE";
    public static final String FEATURE = "FEATURE";
    public static final int FEATURE_ALLINONE = 12;
}
