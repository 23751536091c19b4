// Stand-in for: Microsoft Clarity SDK log levels (com.microsoft.clarity.models.LogLevel).
// Declaration order runs from most to least verbose; clarity/log/ClarityLog compares ordinals.
package com.microsoft.clarity.models;

public enum LogLevel {
    Verbose, Debug, Info, Warning, Error, None
}
