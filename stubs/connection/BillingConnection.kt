// Stand-in for a descriptor's member provider of the given kind (also named providers.Provider); not Play billing.
package connection

class BillingConnection(val kind: Int)
