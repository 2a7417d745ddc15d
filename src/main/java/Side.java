/**辺*/
//Side of two vertices, holding the very Vertex objects so that it turns with them
class Side{
	Vertex[] vt;
	Side(Vertex a,Vertex b){vt=new Vertex[]{a,b};}
}
