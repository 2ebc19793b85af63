package com.cyrorex.xingfu.model;

/**
 * A finding of the virus scan: type 0 privacy risk, 1 network risk, 2 a checked item without threat.
 */
public class VirusUiModel {

    public static final int PRIVACY_RISK = 0;
    public static final int NETWORK_RISK = 1;
    public static final int SECURITY = 2;

    private final int virusType;
    private final String name;

    public VirusUiModel(int virusType, String name) {
        this.virusType = virusType;
        this.name = name;
    }

    public int getVirusType() {
        return virusType;
    }

    public String getName() {
        return name;
    }
}
