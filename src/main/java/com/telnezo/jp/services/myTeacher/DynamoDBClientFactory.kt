package com.telnezo.jp.services.myTeacher

import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.regions.Region
import com.amazonaws.services.dynamodbv2.AmazonDynamoDBClient
import com.telnezo.jp.R
import com.telnezo.jp.core.CoreApplication

/**
 * The DynamoDB client of the tutor-chat event polling, at the endpoint the settings resource gives.
 */
internal fun createDynamoDBClient(accessKey: String?, secretKey: String?, region: String?): AmazonDynamoDBClient =
    AmazonDynamoDBClient(BasicAWSCredentials(accessKey, secretKey)).apply {
        setRegion(Region.getRegion(region))
        setEndpoint(CoreApplication.instance.getString(R.string.aws_dynamodb_endpoint))
    }
