// Stand-in for the (kind, class) holder that names a descriptor's annotations (also named references.ClassReference).
package tag

class Tag(val kind: Int, val type: Class<*>)
