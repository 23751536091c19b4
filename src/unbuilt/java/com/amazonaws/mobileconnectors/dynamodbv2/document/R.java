package com.amazonaws.mobileconnectors.dynamodbv2.document;

public final class R {
}
