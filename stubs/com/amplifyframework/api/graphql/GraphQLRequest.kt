// Stand-in for Amplify's com.amplifyframework.api.graphql.GraphQLRequest (com.amplifyframework:aws-api is not
// served by the registries reached here). Only the member the app uses: the serializer of a request's variables.
package com.amplifyframework.api.graphql

abstract class GraphQLRequest<R> {
    /**
     * Turns a request's variables into the JSON text sent with the query.
     */
    interface VariablesSerializer {
        fun serialize(values: Map<String, Any>): String
    }
}
