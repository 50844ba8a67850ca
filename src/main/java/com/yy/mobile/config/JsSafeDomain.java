/*
 * Registers the JsSafeDomain entry under bss code mobyy-base. An empty JsSafeDomainConfig is the
 * default, and JsSafeDomain$Parser decodes the raw data.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

public class JsSafeDomain extends BaseConfig<JsSafeDomainConfig> {


    @Override
    protected JsSafeDomainConfig defaultValue() {
        return new JsSafeDomainConfig();
    }

    public String getBssCode() {
        return "mobyy-base";
    }

    public String getName() {
        return "JsSafeDomain";
    }

    public DataParser<JsSafeDomainConfig> dataParser() {
        return new JsSafeDomain$Parser();
    }

}
