// Stand-in for: Microsoft Clarity SDK telemetry error types; only the value the tree names.
package com.microsoft.clarity.models.telemetry;

public enum ErrorType {
    EventProcessing
}
