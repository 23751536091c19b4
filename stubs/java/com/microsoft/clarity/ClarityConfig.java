// Stand-in for: Microsoft Clarity SDK (com.microsoft.clarity), not served by any registry here.
// Only the members the app calls: ClarityConfig(projectId).
package com.microsoft.clarity;

public class ClarityConfig {
    private final String projectId;

    public ClarityConfig(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectId() {
        return projectId;
    }
}
