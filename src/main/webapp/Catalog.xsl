<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:template match="catalog">
		<titles count="{count(book)}">
			<xsl:for-each select="book/title">
				<xsl:sort/>
				<title><xsl:value-of select="."/></title>
			</xsl:for-each>
		</titles>
	</xsl:template>
</xsl:stylesheet>
