package config

typealias AdConfig = adconfig.AdConfig
